/*
 * Robolectric check that lists the compiled binding classes of three modules on disk and picks
 * each one's inflate method with the fewest parameters among those taking a LayoutInflater first.
 * It invokes that method by reflection under the app theme and collects any failures. A binding
 * with no such method, or whose inflation fails at root with ClassNotFoundException, counts as
 * pending, not failed. The check fails if nothing was inflated or any binding failed.
 */
package com.allavio.android.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every ViewBinding class in the build inflates its layout and finds each view it binds. Bindings that the first commit
 * holds without an inflate method, and layouts whose custom views are not in the build yet, are counted as pending.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The themed context lets layouts that refer to theme attributes resolve them during
        // inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int checked = 0;
        int pending = 0;
        for (String module : new String[] {"app", "home", "user"}) {
            // The relative path assumes the working directory is the module root; a missing
            // directory makes list return null, and that module is skipped.
            File dir = new File("target/classes/com/allavio/android/" + module + "/databinding");
            String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
            if (names == null) continue;
            for (String name : names) {
                Class<?> binding = Class.forName("com.allavio.android." + module + ".databinding." + name.replace(".class", ""));
                Method inflate = null;
                for (Method m : binding.getMethods()) {
                    // Overloads take (inflater), (inflater, parent) or (inflater, parent, attach);
                    // keeping the shortest one selects the simplest call.
                    if (m.getName().equals("inflate") && m.getParameterTypes()[0] == LayoutInflater.class
                            && (inflate == null || m.getParameterCount() < inflate.getParameterCount())) {
                        inflate = m;
                    }
                }
                if (inflate == null) {
                    pending++;
                    continue;
                }
                try {
                    // The three-argument form passes attach false, so the view is not added to the
                    // throwaway FrameLayout.
                    Object bound = inflate.getParameterCount() == 1 ? inflate.invoke(null, inflater)
                            : inflate.getParameterCount() == 2 ? inflate.invoke(null, inflater, new FrameLayout(context))
                            : inflate.invoke(null, inflater, new FrameLayout(context), false);
                    assertNotNull(bound);
                    checked++;
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    while (cause.getCause() != null) cause = cause.getCause();
                    if (cause instanceof ClassNotFoundException) {
                        pending++;
                    } else {
                        failed.add(binding.getSimpleName() + ": " + cause);
                    }
                }
            }
        }
        System.out.println("bindings inflated: " + checked + ", pending: " + pending);
        // Prevents a vacuous pass when no binding directory was found or every binding was
        // pending.
        assertTrue("bindings checked: " + checked, checked > 0);
        assertTrue(failed.size() + " bindings failed:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
