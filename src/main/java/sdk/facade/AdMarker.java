/*
 * Declares an empty interface with no methods, which SdkFacade implements.
 */
package sdk.facade;

public interface AdMarker {
}
