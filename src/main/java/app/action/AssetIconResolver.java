/*
 * Maps an asset name to the drawable resource id of its icon, returning null and logging an error
 * for any name it does not recognise.
 */
package app.action;

import ru.zenvenix.R;

import logging.AppLogger;

public final class AssetIconResolver {
    /**
     * The switch on hashCode only picks a candidate, and equals then confirms the exact name,
     * because other strings can share the same hash. A null asset throws NullPointerException
     * before any case is tried.
     */
    public static Integer iconForAsset(String asset) {
        switch (asset.hashCode()) {
            case -1606531852:
                if (asset.equals("endless")) {
                    return Integer.valueOf(R.drawable.ic_endless);
                }
                AppLogger.instance.error(new IllegalArgumentException("unrecognized asset ".concat(asset)));
                return null;
            case 3522631:
                if (asset.equals("sale")) {
                    return Integer.valueOf(R.drawable.ic_sale);
                }
                AppLogger.instance.error(new IllegalArgumentException("unrecognized asset ".concat(asset)));
                return null;
            case 93921311:
                if (asset.equals("bonus")) {
                    return Integer.valueOf(R.drawable.ic_bonus);
                }
                AppLogger.instance.error(new IllegalArgumentException("unrecognized asset ".concat(asset)));
                return null;
            default:
                AppLogger.instance.error(new IllegalArgumentException("unrecognized asset ".concat(asset)));
                return null;
        }
    }
}
