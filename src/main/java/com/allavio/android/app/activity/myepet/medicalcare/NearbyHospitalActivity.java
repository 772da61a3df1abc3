/*
 * Declares a screen reachable through the router path "hospital_location_information", built on
 * the material-design base activity. It serves as a single-list dialog listener, but its
 * item-click and dismiss handlers have empty bodies, so neither a pick nor a dismissal has any
 * effect here.
 */
package com.allavio.android.app.activity.myepet.medicalcare;

import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.base.basic.BaseMaterialDesignActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.devin.router.annotation.Route;

/**
 * 附近的医院
 */
@Route(path = "hospital_location_information")
public class NearbyHospitalActivity extends BaseMaterialDesignActivity implements DialogSingleList.OnItemClickListener {


    @Override
    public void DialogListItemClick(final BasicDialog pDialog, AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void DialogDismiss(BasicDialog pDialog) {

    }
}
