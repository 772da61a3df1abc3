/*
 * Base for pager entities, each exposing a source string through getSrc.
 */
package com.allavio.android.app.entity.view.pager;

import com.allavio.android.app.base.basic.BasicEntity;

public abstract  class BasePagerEntity extends BasicEntity{

    public abstract String getSrc();
}
