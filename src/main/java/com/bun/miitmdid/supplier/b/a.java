/*
 * Declares a device identifier supplier that holds a context, a support flag and four identifier
 * strings. Every method apart from the constructor is native, so how results are produced and any
 * required call order are defined outside Java.
 */
package com.bun.miitmdid.supplier.b;

import android.content.Context;

import com.bun.miitmdid.supplier.a_2;
import com.bun.miitmdid.utils.SupplierListener;

// All behaviour is implemented in the native library, which binds to these class and method names.
public class a implements a_2 {

    private Context context;
    /**
     * The support flag starts false and each identifier starts as an empty string rather than
     * null.
     */
    private boolean supported = false;
    private String oaidValue = "";
    private String vaidValue = "";
    private String aaidValue = "";
    private String udidValue = "";

    /**
     * Only stores the context; no native code runs during construction.
     */
    public a(Context context) {
        this.context = context;
    }

    /**
     * These static natives take the supplier as an explicit argument rather than through this.
     */
    static native Context access$2000(a supplier);

    static native String access$2100(a supplier, String value);

    static native boolean access$2200(a supplier, boolean value);

    static native String access$2300(a supplier);

    static native boolean access$2400(a supplier);

    @Override
    public native boolean b();

    @Override
    public native void a(SupplierListener result);

    @Override
    public native boolean isSupported();

    @Override
    public native String getOAID();

    @Override
    public native String getVAID();

    @Override
    public native String getAAID();

    @Override
    public native String getUDID();

    @Override
    public native void shutDown();
}
