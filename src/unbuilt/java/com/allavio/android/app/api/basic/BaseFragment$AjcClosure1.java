/*
 * The constructor hands the argument array to the superclass. run reads this.state, casts its five
 * slots and calls onCreateView_aroundBody0 on the fragment in slot 0, passing that same fragment
 * again as the first argument.
 */
package com.allavio.android.app.api.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.a.a.a;

public class BaseFragment$AjcClosure1 extends a {

    public BaseFragment$AjcClosure1(Object[] args)
    {
      super(args);
    }

    public Object run(Object[] args)
    {
      Object[] state = this.state;
      return ((BaseFragment)state[0]).onCreateView_aroundBody0((BaseFragment) state[0], (LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3], (org.aspectj.lang.a) state[4]);
    }
}
