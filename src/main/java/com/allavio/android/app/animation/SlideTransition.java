/*
 * Builds an android.transition.Slide from optional settings. Each setter returns the builder so
 * calls can be chained, and Build applies only the values that were set.
 */
package com.allavio.android.app.animation;

import android.transition.Slide;

/**
 * 滑动过渡效果构建
 */
public class SlideTransition {
    public static class Builder{
        /**
         * Zero in edge or duration means "not set", and the Slide defaults are kept.
         */
        int edge;
        int duration;
        Integer[] targetIds;
        boolean exclude;

        public Builder setSlideEdge(int edge){
            this.edge = edge;
            return this;
        }
        public Builder setDuration(int duration){
            this.duration = duration;
            return this;
        }
        /**
         * One flag applies to every id in the array.
         */
        public Builder setExcludeTarget(Integer targetId[], boolean exclude){
            this.targetIds = targetId;
            this.exclude = exclude;
            return this;
        }
        public Slide Build(){
            Slide slide = new Slide();
            // Skipped when zero, so the Slide keeps its own default edge.
            if(edge != 0) {
                slide.setSlideEdge(edge);
            }
            if(duration != 0){
                slide.setDuration(duration);
            }
            // A null or empty array adds no target rules.
            if(targetIds != null && targetIds.length > 0){
                for(Integer id : targetIds){
                    // With true each id is excluded from the transition; with false any earlier
                    // exclusion of that id is removed.
                    slide.excludeTarget(id, exclude);
                }
            }
            return slide;
        }
    }
}
