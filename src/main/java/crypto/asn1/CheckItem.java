package crypto.asn1;

/** An ASN.1 object identifier in its dotted form, as crypto.oid.Oids names the curves. */
public final class CheckItem {
    public final String id;

    public CheckItem(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
