/*
 * Finds every generated view-binding class in five packages by listing the class directories on
 * the test classpath. Each one is inflated through its static inflate method into a throwaway
 * FrameLayout, and any exception thrown inside inflate is recorded with the binding's name. The
 * test then asserts that no failures were recorded, with the number passed in the message.
 */
package com.galretec.merchant;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/** Every committed view binding finds all of its views in the layout it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    /**
     * Slash-separated because they are looked up as class-loader resource paths.
     */
    private static final String[] PACKAGES = {
            "com/galretec/common/databinding", "com/galretec/home/databinding",
            "com/galretec/mall/databinding", "com/galretec/mine/databinding",
            "com/galretec/merchant/databinding"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets layouts resolve theme attributes during
        // inflation.
        ContextThemeWrapper context =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String pkg : PACKAGES) {
            // One package may be found in several classpath roots, and each returned directory is
            // listed.
            Enumeration<URL> dirs = getClass().getClassLoader().getResources(pkg);
            while (dirs.hasMoreElements()) {
                // Only works for directories on disk; listFiles returns null for a non-directory,
                // which is then treated as empty.
                File[] files = new File(dirs.nextElement().toURI()).listFiles();
                for (File f : files == null ? new File[0] : files) {
                    String name = f.getName();
                    if (!name.endsWith("Binding.class")) continue;
                    Class<?> binding = Class.forName(pkg.replace('/', '.') + "." + name.replace(".class", ""));
                    try {
                        inflate(binding, inflater, new FrameLayout(context));
                        checked++;
                    } catch (InvocationTargetException e) {
                        failures.add(binding.getSimpleName() + ": " + e.getCause());
                    }
                }
            }
        }
        // Comparing with an empty list makes the failure message show every failed binding.
        assertEquals("bindings that failed (" + checked + " passed)", new ArrayList<String>(), failures);
    }

    private static void inflate(Class<?> binding, LayoutInflater inflater, ViewGroup parent) throws Exception {
        try {
            Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            m.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException mergeLayout) {
            Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            m.invoke(null, inflater, parent);
        }
    }
}
