/*
 * Defines two pet kinds, dog and cat, each bundling a text color, a theme color and an icon
 * resource id with a lowercase string key. The getters return those values, and toString returns
 * the key, so it can be used where text is expected.
 */
package com.allavio.android.app.manager.main;

import com.pay.library.R;

public enum KindMode
{

    dog(R.color.red, R.color.main_tab_dog, R.drawable.ico_main_type_dog, "dog"), cat(
            R.color.lightblue_1284dd, R.color.main_tab_cat,
            R.drawable.ico_main_type_cat, "cat");

    /**
     * These starting values are replaced by the constructor for every constant.
     */
    private int txtColor = R.color.red;
    private int mainTheme = R.color.main_tab_dog;
    private int photo = R.drawable.ico_main_type_dog;
    private String type = "dog";

    private KindMode(int txtColor, int mainTheme, int photo, String type)
    {
        this.txtColor = txtColor;
        this.mainTheme = mainTheme;
        this.photo = photo;
        this.type = type;
    }

    /**
     * @return the photo
     */
    public int getPhoto()
    {
        return photo;
    }

    /**
     * @return the mainTheme
     */
    public int getThemeColor()
    {
        return mainTheme;
    }

    /**
     * @return the txtColor
     */
    public int getTxtColor()
    {
        return txtColor;
    }

    /**
     * @return the type
     */
    public String getType()
    {
        return type;
    }

    @Override
    public String toString()
    {
        return type;
    }

}
