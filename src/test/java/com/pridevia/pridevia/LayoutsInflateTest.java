/*
 * Finds every generated binding class by listing the databinding package's directory on the test
 * classpath. It calls each class's static inflate with an activity's inflater and a throwaway
 * parent. A binding that throws is reported by name with its underlying cause, and the final count
 * pins how many bindings were found.
 */
package com.pridevia.pridevia;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * Every ViewBinding class inflates its layout and finds all the views it names.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // An activity's inflater (AppTheme from the manifest), so <fragment> tags inflate too.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        String pkg = "com.pridevia.pridevia.databinding";
        // Turning the package into a File works only while the classes sit as loose files on the
        // classpath, not inside a jar.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
        // Sorting makes failures appear in a stable order from run to run.
        Arrays.sort(names);
        for (String name : names) {
            Class<?> binding = Class.forName(pkg + "." + name.replace(".class", ""));
            try {
                // The method is static, so invoke gets a null receiver. Passing false gives the
                // layout a parent for its layout params without attaching the view to it.
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(activity), false);
            } catch (InvocationTargetException e) {
                // Reflection wraps the binding's exception, so the cause is unwrapped to show the
                // real failure.
                throw new AssertionError(binding.getSimpleName() + " does not inflate its layout",
                        e.getCause());
            }
        }
        // The total must change along with any binding added or removed, so one that drops out of
        // the directory does not pass unnoticed.
        assertEquals(121, names.length);
    }
}
