/*
 * Host callbacks for adding or removing a selected product, keyed by product code.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

public interface PSCSelectedListener {
    void onAdd(final String id, final PSCSelected pscSelected);

    void onRemove(final String id);
}
