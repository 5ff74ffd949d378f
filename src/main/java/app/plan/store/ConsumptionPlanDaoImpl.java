/*
 * Stores consumption plans in the consumptionPlan table, with the invoice list and the
 * balance-group map saved as JSON strings through one shared converter. Writes go through two
 * insertion adapters that bind rows the same way and differ only in their conflict clause.
 * insertPlans keeps rows that already exist, and updatePlans overwrites them. findPlan reads back
 * a single row by id and user id and rebuilds the entity, turning JSON nulls into empty
 * collections. Every operation is a suspending call through CoroutinesRoom.execute, and both
 * writes run inside an explicit transaction.
 */
package app.plan.store;

import android.database.Cursor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsumptionPlanDaoImpl implements ConsumptionPlanDao {
    public final androidx.room.RoomDatabase database;
    /**
     * Used by updatePlans, so a plan that conflicts with an existing row overwrites it.
     */
    public final androidx.room.EntityInsertionAdapter<ConsumptionPlanDbo> insertOrReplaceAdapter;
    /**
     * Used by insertPlans, so a plan that conflicts with an existing row is skipped and the stored
     * row stays as it was.
     */
    public final androidx.room.EntityInsertionAdapter<ConsumptionPlanDbo> insertOrIgnoreAdapter;
    /**
     * Serializes both JSON columns on write; findPlan decodes them with the converter's moshi
     * instance and type fields.
     */
    public final InvoiceJsonSerializer converter = new InvoiceJsonSerializer();


    public ConsumptionPlanDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertOrReplaceAdapter = new androidx.room.EntityInsertionAdapter<ConsumptionPlanDbo>(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ConsumptionPlanDbo o) {
                // Placeholders follow the column order in createQuery: 1 id (from planId), 2
                // userId, 3 label, 4 invoices JSON, 5 balance-groups JSON. Null strings are bound
                // as SQL NULL.
                String string = o.planId;
                if (string == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, string);
                }
                String userId = o.userId;
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userId);
                }
                String label = o.label;
                if (label == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, label);
                }
                // The JSON columns are bound with bindString and have no null branch, so the
                // converter must return a non-null string for each.
                String invoiceLisString = converter.serializeInvoices(o.invoices);
                statement.bindString(4, invoiceLisString);
                String balanceGroupString = converter.serializeBalanceGroups(o.balanceGroupsByBalanceName);
                statement.bindString(5, balanceGroupString);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `consumptionPlan` (`id`,`userId`,`label`,`invoices`,`balanceGroupsByBalanceName`) VALUES (?,?,?,?,?)";
            }
        };
        this.insertOrIgnoreAdapter = new androidx.room.EntityInsertionAdapter<ConsumptionPlanDbo>(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ConsumptionPlanDbo o) {
                // The binding is the same as in the replace adapter; only the conflict clause in
                // createQuery differs.
                String string = o.planId;
                if (string == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, string);
                }
                String userId = o.userId;
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userId);
                }
                String label = o.label;
                if (label == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, label);
                }
                String invoiceLisString = converter.serializeInvoices(o.invoices);
                statement.bindString(4, invoiceLisString);
                String balanceGroupString = converter.serializeBalanceGroups(o.balanceGroupsByBalanceName);
                statement.bindString(5, balanceGroupString);
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `consumptionPlan` (`id`,`userId`,`label`,`invoices`,`balanceGroupsByBalanceName`) VALUES (?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override // app.plan.store.ConsumptionPlanDao
    public Object findPlan(String id, String userId, kotlin.coroutines.Continuation<? super ConsumptionPlanDbo> continuation) {
        // acquire returns a pooled query with two argument slots, and the finally block below
        // releases it once the cursor has been read.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM consumptionPlan WHERE id == ? AND userId == ?", 2);
        // A null id or userId is bound as NULL, and in SQL NULL == x is never true, so such a
        // lookup finds no row and returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, userId);
        }
        // The false argument means execute does not wrap this read in a transaction; the
        // Callable's result is delivered through the continuation.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new Callable<ConsumptionPlanDbo>() {
            @Override // java.util.concurrent.Callable
            public ConsumptionPlanDbo call() throws Exception {
                ConsumptionPlanDbo consumptionPlanDbo = null;
                Cursor cursor = androidx.room.util.DBUtil.query(ConsumptionPlanDaoImpl.this.database, query, false);
                try {
                    // Columns are located by name, so a missing column throws instead of reading
                    // the wrong one.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int invoicesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoices");
                    int balanceGroupsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "balanceGroupsByBalanceName");
                    // Only the first row is read. If no row matches, consumptionPlanDbo stays null
                    // and null is returned.
                    if (cursor.moveToFirst()) {
                        String planId = cursor.getString(idIndex);
                        String planUserId = cursor.getString(userIdIndex);
                        String planLabel = cursor.getString(labelIndex);
                        String invoicesJson = cursor.getString(invoicesIndex);
                        List parsedInvoices = (List) converter.moshi.adapter(converter.invoiceListType).fromJson(invoicesJson);
                        // A null parse result is replaced by an empty list, so the entity is not built
                        // with a null invoice list.
                        List invoices = parsedInvoices == null ? kotlin.collections.CollectionsKt.emptyList() : parsedInvoices;
                        String balanceGroupsJson = cursor.getString(balanceGroupsIndex);
                        Map parsedBalanceGroups = (Map) converter.moshi.adapter(converter.stringBalanceGroupEnumSetMapType).fromJson(balanceGroupsJson);
                        // Likewise, a null map is replaced by an empty map.
                        Map balanceGroups = parsedBalanceGroups == null ? kotlin.collections.MapsKt.emptyMap() : parsedBalanceGroups;
                        consumptionPlanDbo = new ConsumptionPlanDbo(planId, planUserId, planLabel, invoices, balanceGroups);
                    }
                    return consumptionPlanDbo;
                } finally {
                    // Closing the cursor and releasing the query happen even when JSON parsing
                    // throws, so the pooled query always goes back to the pool.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.plan.store.ConsumptionPlanDao
    public Object insertPlans(final ConsumptionPlanDbo[] plans, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public kotlin.Unit call() throws Exception {
                // The explicit transaction makes each batch all-or-nothing: if one row throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back the whole
                // array. An ignored conflict does not throw, so inserting [A, B] when A already
                // exists stores only B.
                ConsumptionPlanDaoImpl.this.database.beginTransaction();
                try {
                    ConsumptionPlanDaoImpl.this.insertOrIgnoreAdapter.insert(plans);
                    ConsumptionPlanDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    ConsumptionPlanDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.plan.store.ConsumptionPlanDao
    public Object updatePlans(final ConsumptionPlanDbo[] plans, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public kotlin.Unit call() throws Exception {
                ConsumptionPlanDaoImpl.this.database.beginTransaction();
                try {
                    // REPLACE deletes a conflicting row before writing the new one, so updatePlans
                    // also inserts plans that were not stored before.
                    ConsumptionPlanDaoImpl.this.insertOrReplaceAdapter.insert(plans);
                    ConsumptionPlanDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    ConsumptionPlanDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
