/*
 * Redirects Android resource lookups to a separately packaged resource file by hooking Resources
 * and TypedArray methods through dexposed. loadPluginResources opens the file in a new
 * AssetManager, wraps it in a Resources object sharing the host's display metrics and
 * configuration, stores that and the id map in static fields, and installs the hooks on its first
 * successful call. Resources hooks look up the requested id among idMapping's keys and answer from
 * replacementResources with the mapped id, while TypedArray hooks rely on the hooked getResourceId
 * and check the map's values. Hooks read the static fields each time they fire, so later loads or
 * clearIdMapping change their results.
 */
package app.resource.hook;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.android.dexposed.XposedBridge;
import com.taobao.android.dexposed.XposedHelpers;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;

public class ResourceHook {
    /**
     * Maps host resource ids (keys) to ids inside the replacement resources (values);
     * loadPluginResources replaces it with the caller's own map object, and every hook reads it on
     * each call.
     */
    private static HashMap<Integer, Integer> idMapping = new HashMap();
    /**
     * Set after the first successful load, so reloading swaps the fields but does not install the
     * hooks again.
     */
    private static boolean hooked = false;
    /**
     * Resources built over the plugin file; installed hooks read this field at call time, so a
     * later load redirects them to the new file.
     */
    private static Resources replacementResources;

    /**
     * Returns false, leaving all state untouched, when the path is empty or no file exists there;
     * otherwise returns true after both fields are replaced. hostResources must be non-null, since
     * its metrics and configuration are read on both branches, and reflection failures are thrown
     * to the caller.
     */
    public static boolean loadPluginResources(Application app, Resources hostResources, String pluginPath, HashMap<Integer, Integer> nameMapping) throws Exception {
        if (TextUtils.isEmpty(pluginPath)) {
            return false;
        }
        if (!new File(pluginPath).exists()) {
            return false;
        }
        // The AssetManager starts empty, and addAssetPath, which is not public API, is invoked by
        // name to add the plugin file.
        AssetManager assetManager = (AssetManager) AssetManager.class.newInstance();
        XposedHelpers.callMethod(assetManager, "addAssetPath", new Object[]{pluginPath});
        // MIUI ships its own Resources subclass, which has to be instantiated and hooked instead
        boolean isMiuiResource = hostResources != null && hostResources.getClass().getName().equals("android.content.res.MiuiResources");
        Class<?> clazz = null;
        if (isMiuiResource) {
            clazz = Class.forName("android.content.res.MiuiResources");
            // The MIUI constructor takes the same three arguments as the Resources constructor in
            // the else branch and is made accessible before use.
            Constructor<?> constructor = clazz.getDeclaredConstructor(new Class[]{AssetManager.class, DisplayMetrics.class, Configuration.class});
            constructor.setAccessible(true);
            replacementResources = (Resources) constructor.newInstance(new Object[]{assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration()});
        } else {
            replacementResources = new Resources(assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
        }
        // Stores a reference, not a copy: later edits to nameMapping by the caller, or
        // clearIdMapping, act on the same map the hooks read.
        idMapping = nameMapping;
        // Only the first successful call decides, through isMiuiResource and clazz, which class
        // the two getText hooks target; later calls reuse those hooks unchanged.
        if (!hooked) {
            hookResourceMethods(isMiuiResource, clazz);
            hookTypedArrayMethods();
            hooked = true;
        }
        return true;
    }

    /**
     * Each hook runs before the original method and, for an id found among idMapping's keys, sets
     * the result from replacementResources so the original body is skipped. An unmapped id, or a
     * NotFoundException from the replacement, leaves the result unset, and the host lookup runs as
     * usual.
     */
    public static void hookResourceMethods(boolean isMiuiResource, Class<?> clazz) {
        XposedBridge.findAndHookMethod(Resources.class, "getLayout", Integer.TYPE, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                int id = ((Integer) param.args[0]).intValue();
                if (ResourceHook.idMapping.containsKey(Integer.valueOf(id))) {
                    try {
                        // Example: with 0x7f030001 mapped to 0x7f030005, getLayout(0x7f030001)
                        // returns replacementResources.getLayout(0x7f030005).
                        XmlResourceParser parser = ResourceHook.replacementResources.getLayout(((Integer) ResourceHook.idMapping.get(Integer.valueOf(id))).intValue());
                        param.setResult(parser);
                        Log.d("respatch", "getLayout succeed id " + Integer.toHexString(id));
                    } catch (Resources.NotFoundException e) {
                        Log.d("respatch", "getLayout failed id " + Integer.toHexString(id));
                    }
                }
            }
        });
        XposedBridge.findAndHookMethod(Resources.class, "getDrawable", Integer.TYPE, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                int id = ((Integer) param.args[0]).intValue();
                if (ResourceHook.idMapping.containsKey(Integer.valueOf(id))) {
                    try {
                        Drawable d = ResourceHook.replacementResources.getDrawable(((Integer) ResourceHook.idMapping.get(Integer.valueOf(id))).intValue());
                        param.setResult(d);
                        Log.d("respatch", "getDrawable succeed id " + Integer.toHexString(id));
                    } catch (Resources.NotFoundException e) {
                        Log.d("respatch", "getDrawable failed id " + Integer.toHexString(id));
                    }
                }
            }
        });
        XposedBridge.findAndHookMethod(Resources.class, "getColor", Integer.TYPE, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                int id = ((Integer) param.args[0]).intValue();
                if (ResourceHook.idMapping.containsKey(Integer.valueOf(id))) {
                    try {
                        int color = ResourceHook.replacementResources.getColor(((Integer) ResourceHook.idMapping.get(Integer.valueOf(id))).intValue());
                        // The int color is boxed because setResult takes an Object.
                        param.setResult(Integer.valueOf(color));
                        Log.d("respatch", "getColor succeed id " + Integer.toHexString(id));
                    } catch (Resources.NotFoundException e) {
                        Log.d("respatch", "getColor failed id " + Integer.toHexString(id));
                    }
                }
            }
        });
        XposedBridge.findAndHookMethod(Resources.class, "getColorStateList", Integer.TYPE, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                int id = ((Integer) param.args[0]).intValue();
                if (ResourceHook.idMapping.containsKey(Integer.valueOf(id))) {
                    try {
                        ColorStateList cList = ResourceHook.replacementResources.getColorStateList(((Integer) ResourceHook.idMapping.get(Integer.valueOf(id))).intValue());
                        param.setResult(cList);
                        Log.d("respatch", "getColorStateList succeed id " + Integer.toHexString(id));
                    } catch (Resources.NotFoundException e) {
                        Log.d("respatch", "getColorStateList failed id " + Integer.toHexString(id));
                    }
                }
            }
        });
        // getText is hooked on the MIUI subclass when the host uses it; the other getters stay
        // hooked on Resources itself.
        XposedBridge.findAndHookMethod(isMiuiResource ? clazz : Resources.class, "getText", Integer.TYPE, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                int id = ((Integer) param.args[0]).intValue();
                if (ResourceHook.idMapping.containsKey(Integer.valueOf(id))) {
                    try {
                        CharSequence c = ResourceHook.replacementResources.getText(((Integer) ResourceHook.idMapping.get(Integer.valueOf(id))).intValue());
                        param.setResult(c);
                        Log.d("respatch", "getText succeed id " + Integer.toHexString(id));
                    } catch (Resources.NotFoundException e) {
                        Log.d("respatch", "getText failed id " + Integer.toHexString(id));
                    }
                }
            }
        });
        // This overload has no catch: the two-argument getText returns def instead of throwing
        // when the id is missing, so a result equal to def is treated as not found.
        XposedBridge.findAndHookMethod(isMiuiResource ? clazz : Resources.class, "getText", Integer.TYPE, CharSequence.class, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                int id = ((Integer) param.args[0]).intValue();
                if (ResourceHook.idMapping.containsKey(Integer.valueOf(id))) {
                    CharSequence def = (CharSequence) param.args[1];
                    CharSequence c = ResourceHook.replacementResources.getText(((Integer) ResourceHook.idMapping.get(Integer.valueOf(id))).intValue(), def);
                    // A plugin text that happens to equal def also falls through, and the host's
                    // own text for the id is returned.
                    if (!c.equals(def)) {
                        param.setResult(c);
                    }
                }
            }
        });
    }

    /**
     * Empties the shared map in place, which is also the map last passed to loadPluginResources;
     * every hook then passes through to the original method, while replacementResources stays
     * loaded.
     */
    public static void clearIdMapping() {
        idMapping.clear();
    }

    /**
     * getResourceId is hooked after the original and rewrites its result; the other TypedArray
     * getters read the attribute through that hooked getResourceId, so they see plugin ids and
     * compare them with idMapping's values.
     */
    public static void hookTypedArrayMethods() {
        XposedBridge.findAndHookMethod(TypedArray.class, "getResourceId", Integer.TYPE, Integer.TYPE, new XC_MethodHook() {
            @Override
            protected void afterHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                // Example: an attribute holding 0x7f020001, mapped to 0x7f020009, returns
                // 0x7f020009; an unmapped id or the caller's default is returned as is.
                int id = ((Integer) param.getResult()).intValue();
                if (ResourceHook.idMapping.containsKey(Integer.valueOf(id))) {
                    Log.d("respatch", "getResourceId = " + Integer.toHexString(id));
                    param.setResult(ResourceHook.idMapping.get(Integer.valueOf(id)));
                }
            }
        });
        XposedBridge.findAndHookMethod(TypedArray.class, "getColor", Integer.TYPE, Integer.TYPE, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                // This getResourceId call passes through the getResourceId hook installed above. A
                // mapped attribute therefore yields the plugin id from idMapping, which is looked
                // for among the values and passed to replacementResources unchanged. An attribute
                // with no resource reference yields the default 0.
                int id = ((TypedArray) param.thisObject).getResourceId(((Integer) param.args[0]).intValue(), 0);
                Log.d("respatch", "getColor id = " + Integer.toHexString(id));
                // containsValue scans every entry of the map on each call.
                if (ResourceHook.idMapping.containsValue(Integer.valueOf(id))) {
                    try {
                        int color = ResourceHook.replacementResources.getColor(id);
                        param.setResult(Integer.valueOf(color));
                    } catch (Resources.NotFoundException e) {
                        Log.d("respatch", "getColor failed id = " + Integer.toHexString(id));
                    }
                }
            }
        });
        // Same pattern as getColor above: a mapped attribute yields a plugin id whose list is
        // loaded from replacementResources; otherwise the original runs.
        XposedBridge.findAndHookMethod(TypedArray.class, "getColorStateList", Integer.TYPE, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                int id = ((TypedArray) param.thisObject).getResourceId(((Integer) param.args[0]).intValue(), 0);
                Log.d("respatch", "getColorStateList id = " + Integer.toHexString(id));
                if (ResourceHook.idMapping.containsValue(Integer.valueOf(id))) {
                    try {
                        ColorStateList cList = ResourceHook.replacementResources.getColorStateList(id);
                        param.setResult(cList);
                    } catch (Resources.NotFoundException e) {
                        Log.d("respatch", "getColorStateList failed id = " + Integer.toHexString(id));
                    }
                }
            }
        });
        // Drawables for mapped attributes come from replacementResources; an unmapped attribute or
        // a missing drawable falls back to the original getDrawable.
        XposedBridge.findAndHookMethod(TypedArray.class, "getDrawable", Integer.TYPE, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                int id = ((TypedArray) param.thisObject).getResourceId(((Integer) param.args[0]).intValue(), 0);
                Log.d("respatch", "getDrawable id = " + Integer.toHexString(id));
                if (ResourceHook.idMapping.containsValue(Integer.valueOf(id))) {
                    try {
                        Drawable d = ResourceHook.replacementResources.getDrawable(id);
                        param.setResult(d);
                    } catch (Resources.NotFoundException e) {
                        Log.d("respatch", "getDrawable failed id = " + Integer.toHexString(id));
                    }
                }
            }
        });
        // Answers only for reference attributes that resolve to a plugin id; a literal string
        // value has no resource id, so getResourceId returns the default 0 and the original runs
        // unless 0 is a mapped value.
        XposedBridge.findAndHookMethod(TypedArray.class, "getString", Integer.TYPE, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                int id = ((TypedArray) param.thisObject).getResourceId(((Integer) param.args[0]).intValue(), 0);
                Log.d("respatch", "getString id = " + Integer.toHexString(id));
                if (ResourceHook.idMapping.containsValue(Integer.valueOf(id))) {
                    try {
                        String s = ResourceHook.replacementResources.getString(id);
                        param.setResult(s);
                    } catch (Resources.NotFoundException e) {
                        Log.d("respatch", "getString failed id = " + Integer.toHexString(id));
                    }
                }
            }
        });
        // Like getString, but returns the styled CharSequence from the plugin resource.
        XposedBridge.findAndHookMethod(TypedArray.class, "getText", Integer.TYPE, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                int id = ((TypedArray) param.thisObject).getResourceId(((Integer) param.args[0]).intValue(), 0);
                Log.d("respatch", "getText id = " + Integer.toHexString(id));
                if (ResourceHook.idMapping.containsValue(Integer.valueOf(id))) {
                    try {
                        CharSequence c = ResourceHook.replacementResources.getText(id);
                        param.setResult(c);
                    } catch (Resources.NotFoundException e) {
                        Log.d("respatch", "getText failed id = " + Integer.toHexString(id));
                    }
                }
            }
        });
        // Resolves a mapped array reference to the plugin's text array; the whole array is
        // replaced, not merged with host entries.
        XposedBridge.findAndHookMethod(TypedArray.class, "getTextArray", Integer.TYPE, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                int id = ((TypedArray) param.thisObject).getResourceId(((Integer) param.args[0]).intValue(), 0);
                Log.d("respatch", "getTextArray id = " + Integer.toHexString(id));
                if (ResourceHook.idMapping.containsValue(Integer.valueOf(id))) {
                    try {
                        CharSequence[] cArray = ResourceHook.replacementResources.getTextArray(id);
                        param.setResult(cArray);
                    } catch (Resources.NotFoundException e) {
                        Log.d("respatch", "getTextArray failed id = " + Integer.toHexString(id));
                    }
                }
            }
        });
    }
}
