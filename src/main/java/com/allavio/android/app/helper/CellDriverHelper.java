/*
 * Sizes and colors a divider view inside a cell. load checks the entity type, finds the child with
 * id driver, then gives it the full window width plus the entity's height and background color,
 * returning quietly if either check fails.
 */
package com.allavio.android.app.helper;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.utils.system.SystemUtil;
import com.allavio.android.app.entity.EntitiyCellDriver;

public class CellDriverHelper {
    public static void load(View contentview, BasicEntity data) {
        if(!(data instanceof EntitiyCellDriver)){
            return ;
        }
        EntitiyCellDriver cellDriver = (EntitiyCellDriver) data;

        View view=contentview.findViewById(R.id.driver);
        if(view==null){
            return ;
        }

        // The view's context is cast to Activity to read the window width, so the content view
        // must have been inflated with an Activity context.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(SystemUtil.getWindowWidth((Activity) contentview.getContext()),cellDriver.getHeight());
        view.setLayoutParams(params);
        view.setBackgroundColor(cellDriver.getColor());

    }

}
