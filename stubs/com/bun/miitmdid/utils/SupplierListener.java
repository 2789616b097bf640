// Stand-in for the OAID library's listener type; nothing here calls its members.
package com.bun.miitmdid.utils;

public interface SupplierListener {
}
