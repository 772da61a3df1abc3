/*
 * Maps attribute names found in layouts to skin attribute objects. get picks the SkinAttr subclass
 * for a name and fills in the resource id, resource name and type name it was given.
 * isSupportedAttr answers whether a name is in the recognized set, and the two methods do not
 * accept the same names, as noted below.
 */
package cn.seldato.skin.manager.entity;

import android.util.Log;

public class AttrFactory {

    public static final String BACKGROUND = "background";
    public static final String DIVIDER = "divider";
    public static final String SRC = "src";
    public static final String TEXT_COLOR = "textColor";
    public static final String LIST_SELECTOR = "listSelector";

    public static final String BADGE_TEXTSIZE = "badge_textSize";
    public static final String BADGE_BGCOLOR = "badge_bgColor";
    public static final String BADGE_TEXTCOLOR = "badge_textColor";
    public static final String BADGE_BORDERWIDTH = "badge_borderWidth";
    public static final String BADGE_BORDERCOLOR = "badge_borderColor";

    /**
     * Example: get("textColor", id, "colorPrimary", "color") returns a TextColorAttr carrying
     * those four values. A name with no branch, including null, returns null before any field is
     * set, because each comparison calls equals on the constant.
     */
    public static SkinAttr get(String attrName,int attrValueRefId, String attrValueRefName, String typeName) {
        SkinAttr mSkinAttr = null;
        Log.d(AttrFactory.class.getSimpleName(),"attrName:"+attrName);

        if (BACKGROUND.equals(attrName)) {
            mSkinAttr = new BackgroundAttr();
        } else if (SRC.equals(attrName)) {
            mSkinAttr = new SrcAttr();
        } else if (TEXT_COLOR.equals(attrName)) {
            mSkinAttr = new TextColorAttr();
        }else if (LIST_SELECTOR.equals(attrName)) {
            mSkinAttr = new ListSelectorAttr();
        }else if (DIVIDER.equals(attrName)) {
            mSkinAttr = new DividerAttr();
        }else {
            return null;
        }
        mSkinAttr.attrName = attrName;
        mSkinAttr.attrValueRefId = attrValueRefId;
        mSkinAttr.attrValueRefName = attrValueRefName;
        mSkinAttr.attrValueTypeName = typeName;
        return mSkinAttr;
    }

    /**
     * Accepts ten names, five more than get builds. The five badge names return true here, but get
     * returns null for them, so a true result does not promise a non-null attribute from get.
     */
    public static boolean isSupportedAttr(String attrName) {
        if(AttrFactory.BACKGROUND.equals(attrName)) {
            return true;
        }
        if(AttrFactory.SRC.equals(attrName)) {
            return true;
        }
        if(AttrFactory.BADGE_BGCOLOR.equals(attrName)) {
            return true;
        }
        if(AttrFactory.TEXT_COLOR.equals(attrName)) {
            return true;
        }
        if(AttrFactory.LIST_SELECTOR.equals(attrName)) {
            return true;
        }
        if(AttrFactory.BADGE_TEXTCOLOR.equals(attrName)) {
            return true;
        }
        if(AttrFactory.BADGE_BORDERCOLOR.equals(attrName)) {
            return true;
        }
        if(AttrFactory.BADGE_TEXTSIZE.equals(attrName)) {
            return true;
        }
        if(AttrFactory.BADGE_BORDERWIDTH.equals(attrName)) {
            return true;
        }
        if(AttrFactory.DIVIDER.equals(attrName)) {
            return true;
        }
        return false;
    }

}
