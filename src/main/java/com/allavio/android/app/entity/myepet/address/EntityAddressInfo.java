/*
 * Keeps an address id and text, and maps the inherited check state onto the defalut string: "1"
 * means checked and any other value means unchecked.
 */
package com.allavio.android.app.entity.myepet.address;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntityAddressInfo extends BasicEntity {

    private String adid;
    private String address;
    private String defalut;

    public String getAddress() {
        return address;
    }

    public String getAdid() {
        return adid;
    }

    public String getDefalut() {
        return defalut;
    }

    /**
     * Derived only from defalut, not from the superclass state. defalut has no initial value, so
     * it must be set by setDefalut or setCheck before this runs.
     */
    @Override
    public boolean isCheck() {
        return defalut.equals("1");
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    /**
     * Updates the superclass state first, then mirrors it into defalut, so isCheck and getDefalut
     * agree afterwards; setDefalut on its own only assigns defalut.
     */
    @Override
    public void setCheck(boolean isCheck) {
        super.setCheck(isCheck);
        defalut = isCheck ? "1" : "0";
    }

    public void setDefalut(String defalut) {
        this.defalut = defalut;
    }
}
