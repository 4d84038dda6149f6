/*
 * Holder for the on-site DAO and the sync and user repositories used by on-site code. It also has
 * a nested lookup table from OnSiteEntryStatus ordinals to the case numbers of a switch.
 */
package app.onsite;

import app.account2.WelleToSyncRepository;
import app.monitor.dao4.OnSiteDao;
import app.user2.UserUseCase2;
import sensor.upload.SensorSyncRepository;

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus;

public final class OnSiteDependencies {
    public final OnSiteDao onSiteRepository;
    public final SensorSyncRepository sensorSyncRepository;
    public final UserUseCase2 userRepository;
    public final WelleToSyncRepository welleToSyncRepository;

    public OnSiteDependencies(OnSiteDao onSiteRepository, SensorSyncRepository sensorSyncRepository, UserUseCase2 userRepository,
            WelleToSyncRepository welleToSyncRepository) {
        this.onSiteRepository = onSiteRepository;
        this.sensorSyncRepository = sensorSyncRepository;
        this.userRepository = userRepository;
        this.welleToSyncRepository = welleToSyncRepository;
    }

    // Maps entry status constants to switch case indices.
    public static final class WhenMappings {
        /**
         * Only OPENED maps to 1; every other ordinal keeps the default 0.
         */
        public static final int[] $SwitchMap$net$cylerel$app$core$enums$onsite$OnSiteEntryStatus;

        static {
            // The array is sized from values() when the class loads, so each ordinal of the enum
            // present at run time has a slot.
            int[] mapping = new int[OnSiteEntryStatus.values().length];
            try {
                mapping[OnSiteEntryStatus.OPENED.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$net$cylerel$app$core$enums$onsite$OnSiteEntryStatus = mapping;
        }
    }
}
