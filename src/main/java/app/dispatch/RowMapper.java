package app.dispatch;

import android.database.Cursor;

import convert.Converter;

import java.util.ArrayList;
import java.util.List;

import transport.DeliveryTarget;

/**
 * Kind 3 turns each transport_contexts row (_id, backend_name, priority, extras) into a
 * DeliveryTarget and returns the list.
 */
public final class RowMapper implements Converter {
    public final int kind;

    public RowMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        List<DeliveryTarget> targets = new ArrayList<>();
        while (cursor.moveToNext()) {
            targets.add(new DeliveryTarget(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getBlob(3)));
        }
        return targets;
    }
}
