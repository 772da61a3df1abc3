/*
 * Plain data holder for one tab entry that adds product-style fields to TabData's integer value.
 * These fields are name, price, category, description, brand, unit, rank, an image URL and a
 * detail URL. It also keeps an ImageLoader2 reference in the extra field. Nothing is validated or
 * converted: price, for instance, stays the string it was given. Every field is null, or 0 for
 * rank, until it is set.
 */
package app.model;

import callback.ImageLoader2;

public class FullTabData extends TabData {

    private String name;
    private String price;
    private String category;
    private String description;
    private String brand;
    private String unit;
    private int rank;


    private ImageLoader2 extra;
    private String imageUrl;
    private String detailUrl;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getBrand() {
        return brand;
    }

    public String getUnit() {
        return unit;
    }

    public int getRank() {
        return rank;
    }

    public ImageLoader2 getExtra() {
        return extra;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setExtra(ImageLoader2 extra) {
        this.extra = extra;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
