/*
 * Turns an entity into the bound parameters of one INSERT OR REPLACE row, for one of two tables
 * fixed by type. createQuery() and bind() switch on the same field, so the SQL and the slot
 * numbers always come from the same branch. The owner is only read for its converters field, after
 * a cast chosen by type. Creation type and status go through static Converters calls and are bound
 * as strings, booleans become 1 or 0, and the user's group ids become a single string.
 */
package app.monitor;

import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
import app.database.user.UserEntity;
import app.database.user.UserEntityDaoImpl;
import app.network.api.MoshiJson;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.h_2;

// Type 0 inserts monitor zone accounts, any other type inserts users
public final class MultiEntityInserter extends h_2 {
    /**
     * Set once in the constructor, so createQuery() and bind() can never disagree; MonitorDaoImpl
     * passes 0.
     */
    public final int type;
    public final Object owner;

    /**
     * For type 0 the owner must be a MonitorDaoImpl, and for any other type a UserEntityDaoImpl.
     * bind() casts it to that class, so a mismatch throws ClassCastException.
     */
    public MultiEntityInserter(Object owner, AppDatabase_Impl appDatabase_Impl, int type) {
        super(appDatabase_Impl);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (type) {
            case 0:
                // Four slots, bound 1 to 4 in this column order; a row whose key clashes with a
                // stored one replaces it.
                return "INSERT OR REPLACE INTO `monitor_to_zone_account` (`monitorId`,`accountId`,`accountName`,`creationType`) VALUES (?,?,?,?)";
            default:
                // Twenty-three slots in column order. nullif(?, 0) turns a bound id of 0 into
                // NULL, so a user with id 0 is written with a NULL id while id 7 stays 7.
                return "INSERT OR REPLACE INTO `user` (`id`,`uuid`,`creationType`,`serverId`,`firstName`,`lastName`,`login`,`nfcBadge`,`email`,`phone`,`jobTitle`,`status`,`password`,`mobilePin`,`sendPasswordResetOnCreate`,`forcePinCodeReset`,`forcePasswordReset`,`groupIds`,`nodeId`,`filePath`,`modifiedDate`,`fromConfig`,`fromIncidentData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Expects o to be the entity type of the current branch; a wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        switch (type) {
            case 0: {
                MonitorZoneAccountEntry entity = (MonitorZoneAccountEntry) o;
                statement.bindLong(1, entity.monitorId);
                statement.bindLong(2, entity.accountId);
                statement.bindString(3, entity.accountName);
                Converters converters = ((MonitorDaoImpl) this.owner).converters;
                // The creation type is stored as the string Converters returns, not as a number.
                statement.bindString(4, Converters.fromCreationType(entity.creationType));
                return;
            }
            default: {
                UserEntity user = (UserEntity) o;
                statement.bindLong(1, user.id);
                // uuid, like creationType, status, groupIds and the booleans, is bound without a
                // null branch, unlike the optional text columns below.
                statement.bindString(2, user.uuid);
                Converters converters = ((UserEntityDaoImpl) this.owner).converters;
                statement.bindString(3, Converters.fromCreationType(user.creationType));
                statement.bindLong(4, user.serverId);
                String firstName = user.firstName;
                // Each nullable string takes the bindNull branch when null and the bindString branch otherwise.
                // The slot number must stay equal to the column's position in createQuery().
                if (firstName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, firstName);
                }
                String lastName = user.lastName;
                if (lastName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, lastName);
                }
                String login = user.login;
                if (login == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, login);
                }
                String nfcBadge = user.nfcBadge;
                if (nfcBadge == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, nfcBadge);
                }
                String email = user.email;
                if (email == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, email);
                }
                String phone = user.phone;
                if (phone == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, phone);
                }
                String jobTitle = user.jobTitle;
                if (jobTitle == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, jobTitle);
                }
                // Status becomes the string from Converters.fromUserStatus in slot 12, between the
                // jobTitle and password columns.
                statement.bindString(12, Converters.fromUserStatus(user.status));
                String password = user.password;
                if (password == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, password);
                }
                String mobilePin = user.mobilePin;
                if (mobilePin == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, mobilePin);
                }
                // SQLite has no boolean type, so each flag is stored as an integer: true binds 1,
                // false binds 0.
                statement.bindLong(15, (long) (user.sendPasswordResetOnCreate ? 1 : 0));
                statement.bindLong(16, (long) (user.forcePinCodeReset ? 1 : 0));
                statement.bindLong(17, (long) (user.forcePasswordReset ? 1 : 0));
                // The list and Long.class go to MoshiJson.toJson, and the returned string fills
                // slot 18, so all group ids share one column.
                statement.bindString(18, MoshiJson.toJson(user.groupIds, Long.class));
                // nodeId is a plain long in slot 19, bound even when it is 0.
                statement.bindLong(19, user.nodeId);
                String filePath = user.filePath;
                if (filePath == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, filePath);
                }
                // dateToTimestamp can return null, and then slot 21 takes the bindNull branch. Otherwise
                // the Long is bound as it is.
                Long modifiedDate = Converters.dateToTimestamp(user.modifiedDate);
                if (modifiedDate == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, modifiedDate);
                }
                // The last two flags fill slots 22 and 23, matching the final two columns of the
                // user insert.
                statement.bindLong(22, (long) (user.fromConfig ? 1 : 0));
                statement.bindLong(23, (long) (user.fromIncidentData ? 1 : 0));
                return;
            }
        }
    }
}
