/*
 * Supplies a user search result on demand through invoke. A non-empty sensor list selects the
 * repository's sensor-filtered search; otherwise the plain search runs. Both receive the name,
 * sort order and tags. The UserStatus is mapped to ActivityStatus: ActiveStatus gives ACTIVE,
 * InactiveStatus gives INACTIVE, and anything else, including null, gives NONE.
 */
package app.user2;

import java.util.List;

import net.cylerel.app.core.enums.ActivityStatus;

public final class UserModelFactory implements db.Function0 {
    public final List sensors;
    public final UserUseCase useCase;
    public final UserStatus status;
    public final String name;
    public final net.cylerel.app.core.enums.SearchSortOrder filter;
    public final List tags;

    public UserModelFactory(List sensors, UserUseCase useCase, UserStatus status, String name, net.cylerel.app.core.enums.SearchSortOrder filter, List tags) {
        this.sensors = sensors;
        this.useCase = useCase;
        this.status = status;
        this.name = name;
        this.filter = filter;
        this.tags = tags;
    }

    @Override
    public final Object invoke() {
        // An empty list means no sensor filter. sensors must not be null, or isEmpty throws.
        if (!this.sensors.isEmpty()) {
            // For example, status InactiveStatus.INSTANCE with sensors [s] calls
            // searchUsersBySensors(name, INACTIVE, filter, [s], tags).
            return this.useCase.repository.searchUsersBySensors(this.name, this.status instanceof UserStatus.ActiveStatus ? ActivityStatus.ACTIVE : this.status instanceof UserStatus.InactiveStatus ? ActivityStatus.INACTIVE : ActivityStatus.NONE, this.filter, this.sensors, this.tags);
        }
        return this.useCase.repository.searchUsers(this.name, this.status instanceof UserStatus.ActiveStatus ? ActivityStatus.ACTIVE : this.status instanceof UserStatus.InactiveStatus ? ActivityStatus.INACTIVE : ActivityStatus.NONE, this.filter, this.tags);
    }
}
