package app.net;

/**
 * Holds no state, so any two instances are equal. The hash code is a fixed constant to match, and
 * toString returns fixed text listing two link fields.
 */
public final class Links2 {

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof Links2;
    }

    @Override
    public final int hashCode() {
        return 42784560;
    }

    @Override
    public final String toString() {
        return "Links(privacyPolicyUrl=https://pharmacy.example/medias/-.html?context=bWFzdGVyfGFncmVlbWVudHN8MjExNDZ8dGV4dC9odG1sOyBjaGFyc2V0PXV0Zi04fHN5cy1tYXN0ZXIvYWdyZWVtZW50cy9oNTMvaGEwLzExMTEzMTM0MjI3NDg2L9Cf0L7Qu9C40YLQuNC60LAg0LrQvtC90YTQuNC00LXQvdGG0LjQsNC70YzQvdC-0YHRgtC4INCT0JcuaHRtbHw2ZmY1Mzk4MDJkNGExZDIyNmUxMjM3NGQwNzMzZGYxNjIyY2RiMjBhMDM4ODU1ZDNkYzFiY2E4ZmYwZDFiODcx, userAgreementUrl=https://pharmacy.example/medias/user_gremment_android.html)";
    }
}
