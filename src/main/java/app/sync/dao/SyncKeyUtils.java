package app.sync.dao;

import androidx.room.util.StringUtil;

import java.util.List;

import l3.Callbacks.ResultCallback;
import net.cylerel.app.core.enums.content.ContentStatus;

public final class SyncKeyUtils implements ResultCallback {

	// Appends one placeholder per list item followed by the given parts; returns the item count.
	public static int appendItems(List list, StringBuilder builder, String first, String second, String third) {
		// A null list throws here; an empty list adds no placeholders but still appends the three
		// parts and returns 0.
		int size = list.size();
		StringUtil.appendPlaceholders(builder, size);
		builder.append(first);
		builder.append(second);
		builder.append(third);
		return size;
	}

	public static int hashStatus(ContentStatus status, int seed, int multiplier) {
		// A null status throws; int math wraps on overflow. Example: hash 10, seed 1, multiplier
		// 31 gives 341.
		return (status.hashCode() + seed) * multiplier;
	}

	@Override
	public void invoke(Object result) {
		// The result is not used.
	}
}
