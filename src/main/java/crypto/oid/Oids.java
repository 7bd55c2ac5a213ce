/*
 * Two shared CheckItem constants built from dotted object-identifier strings.
 */
package crypto.oid;

import crypto.asn1.CheckItem;

public interface Oids {
    CheckItem curveOidFirst = new CheckItem("0.4.0.127.0.15.1.1.13.0");
    CheckItem curveOidSecond = new CheckItem("0.4.0.127.0.15.1.1.14.0");
}
