/*
 * Builds a GradientDrawable from a set of options and sets it as a view's background. Callers fill
 * a Builder from newBuilder through chained setters and then call Builder.apply. That creates a
 * helper holding a fresh drawable and the Context used for dp-to-px conversion. The private apply
 * copies the options onto the drawable in a fixed order (fill colour, single corner radius,
 * per-corner radii, stroke, gradient) and then sets it on the view. Each public setter skips its
 * work when the drawable is absent or its input fails its check.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.allavio.android.app.base.widget.badeview.DensityUtil;

public class BackgroundDrawableHelper {
    private GradientDrawable drawable;
    private Context context;

    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * The order matters: per-corner radii come after the single radius so a valid four-value array
     * wins, and a valid gradient comes after the solid colour so it replaces the plain fill.
     */
    private void apply(View view,Builder builder){
        if(view!=null && drawable!=null) {
            if(!TextUtils.isEmpty(builder.getSolidColor())) {
                setSolidColor(builder.getSolidColor());
            }
            // cornerRadius defaults to 0, so this runs on every apply; the default two-element
            // cornerRadii is then ignored by setCornerRadiiArray unless a four-element array was
            // set.
            setCornerRadius(builder.getCornerRadius());
            setCornerRadiiArray(builder.getCornerRadii());
            setStroke(builder.getStrokeWidth(),builder.getStrokeColor());
            setGradient(builder.getGradientColors(),builder.getGradientShape(),builder.getGradientRadius(),builder.getOrientation(),builder.getGradientType());
            view.setBackground(drawable);
        }
    }

    /**
     * 设置drawable填充背景颜色
     * @param solidColor 背景颜色
     */
    public void setSolidColor(String solidColor){
        if((drawable!=null) && !TextUtils.isEmpty(solidColor)) {
            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a colour name, and
            // throws IllegalArgumentException for anything else.
            drawable.setColor(Color.parseColor(solidColor));
        }
    }

    /**
     * 设置drawable圆角属性
     * @param r1 左上
     * @param r2 右上
     * @param r3 右下
     * @param r4 左下
     */
    public void setCornerRadii(int r1,int r2,int r3,int r4){
        if(drawable!=null) {
            // GradientDrawable takes an x and y radius per corner, so each value is repeated, in
            // the order top-left, top-right, bottom-right, bottom-left; these are converted from
            // dp, whereas setCornerRadius passes its value through unconverted.
            drawable.setCornerRadii(new float[]{
                    DensityUtil.dpToPx(context, r1), DensityUtil.dpToPx(context, r1),
                    DensityUtil.dpToPx(context, r2), DensityUtil.dpToPx(context, r2),
                    DensityUtil.dpToPx(context, r3), DensityUtil.dpToPx(context, r3),
                    DensityUtil.dpToPx(context, r4), DensityUtil.dpToPx(context, r4)
            });
        }
    }

    /**
     * 设置drawable圆角属性
     * @param cornerRadius 圆角数组 顺序 左上 右上 右下 左下 必须是长度为4的数组
     */
    public void setCornerRadiiArray(int[] cornerRadius){
        if(cornerRadius!=null && cornerRadius.length==4) {
            setCornerRadii(cornerRadius[0],cornerRadius[1],cornerRadius[2],cornerRadius[3]);
        }
    }

    /**
     * 设置drawable 渐变色属性
     * @param gradientColors 渐变色  必须是长度为2的数组
     */
    public void setGradient(int[] gradientColors,int gradientShape, float gradientRadius, GradientDrawable.Orientation orientation,int gradientType){
        if(drawable!=null) {
            if (gradientColors != null && gradientColors.length == 2) {
                // Two zeros count as no gradient, and returning here also skips the shape, radius,
                // orientation and type, so a gradient of two fully transparent colours (value 0)
                // cannot be set.
                if(gradientColors[0] == 0 && gradientColors[1] == 0){
                    return;
                }
                drawable.setColors(gradientColors);
                drawable.setShape(gradientShape);
                drawable.setGradientRadius(gradientRadius);
                drawable.setOrientation(orientation);
                drawable.setGradientType(gradientType);
            }
        }
    }

    /**
     * 设置drawable 修改圆角值
     * @param radius 圆角值
     */
    public void setCornerRadius(int radius){
        if(drawable!=null) {
            drawable.setCornerRadius(radius);
        }
    }

    /**
     * 设置drawable 边框
     * @param strokeWidth 边框宽度 px
     * @param strokeColor 边框颜色
     */
    public void setStroke(int strokeWidth,String strokeColor){
        // A width of -1 is the Builder's default and means no stroke; the width is in pixels, and
        // the colour must also be non-empty.
        if((drawable != null) && (strokeWidth != -1) && !TextUtils.isEmpty(strokeColor)){
            drawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
        }
    }

    /**
     * drawable is always null in a new instance, so each helper gets its own new GradientDrawable;
     * context is kept only for the dp conversion in setCornerRadii.
     */
    private BackgroundDrawableHelper(Context context) {
        this.context = context;
        if(this.drawable == null){
            this.drawable = new GradientDrawable();
        }
    }

    /**
     * Collects the drawable options. Shape, gradient radius, orientation and type have getters but
     * no setters, so apply always uses their defaults: rectangle, 0, left-to-right and type 0.
     */
    public static class Builder {
        private String solidColor;
        private int[] cornerRadii = new int[2];
        private int[] gradientColors;
        private int cornerRadius;
        private int strokeWidth = -1;
        private String strokeColor;
        private int gradientShape = GradientDrawable.RECTANGLE;
        private float gradientRadius = 0f;
        private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        private int gradientType = 0;

        /**
         * Each call makes a new helper and drawable, so one Builder can style several views
         * without them sharing a drawable.
         */
        public void apply(Context context,View view){
            new BackgroundDrawableHelper(context).apply(view,this);
        }

        public Builder setSolidColor(String solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        /**
         * The array is stored as passed, so changes the caller makes to it before apply still
         * affect the result.
         */
        public Builder setCornerRadii(int[] cornerRadii) {
            this.cornerRadii = cornerRadii;
            return this;
        }

        public Builder setGradientColors(int[] gradientColors) {
            this.gradientColors = gradientColors;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setStrokeColor(String strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public String getSolidColor() {
            return solidColor;
        }

        public int[] getCornerRadii() {
            return cornerRadii;
        }

        public int[] getGradientColors() {
            return gradientColors;
        }

        public GradientDrawable.Orientation getOrientation() {
            return orientation;
        }

        public float getGradientRadius() {
            return gradientRadius;
        }

        public int getGradientType() {
            return gradientType;
        }

        public int getCornerRadius() {
            return cornerRadius;
        }

        public int getGradientShape() {
            return gradientShape;
        }

        public String getStrokeColor() {
            return strokeColor;
        }

        public int getStrokeWidth() {
            return strokeWidth;
        }
    }

}
