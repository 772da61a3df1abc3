/*
 * Holds one code entry: its type, average cost, description and an is_get integer flag.
 */
package com.allavio.android.home.entity.template;

public class Template223CodeEntity {
    /**
     * The fields have package-private access, so classes in this package can read and write them
     * directly as well as through the accessors.
     */
    String code_type;
    String avg_cost;
    String description;
    int is_get;

    public String getAvg_cost() {
        return avg_cost;
    }

    public void setAvg_cost(String avg_cost) {
        this.avg_cost = avg_cost;
    }

    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_get() {
        return is_get;
    }

    public void setIs_get(int is_get) {
        this.is_get = is_get;
    }
}
