/*
 * Marker interface with no methods, used as the bound on presenter view types.
 */
package com.meldatra.vcoin.basemvp;

public interface IBaseView {
}
