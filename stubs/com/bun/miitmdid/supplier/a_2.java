// Stand-in for the OAID library's supplier interface (the library ships a native part that
// can't be had): the members that com.bun.miitmdid.supplier.b.a implements.
package com.bun.miitmdid.supplier;

import com.bun.miitmdid.utils.SupplierListener;

public interface a_2 {
    boolean b();

    void a(SupplierListener result);

    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();

    String getUDID();

    void shutDown();
}
