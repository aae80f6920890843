/*
 * Holds four untyped slots whose contents depend on which constructor ran. Every instance method
 * casts the slots back to the types it expects, so it works only on an instance built with a
 * matching layout; otherwise the cast throws. The RoomDatabase layout serves clearAll,
 * updateRecord, deleteByKey and insertRecord, which each run one write inside a transaction. The
 * ActionMode.Callback layout serves a, b, c and d, which pass modes and menus through cached
 * wrappers before delegating. getInstance keeps one shared instance.
 */
package app.data

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.collection.SimpleArrayMap
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.exec.ServiceBinder
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

// What the four slots hold depends on the constructor that was used.
class DataHub : i.b_2, r3.g_2, n8.b_2<Any> {
    companion object {
        @JvmField
        var instance: DataHub? = null

        /**
         * Synchronized, so concurrent first calls create only one instance. Once an instance
         * exists, later arguments are ignored.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, defaults: ServiceBinder): DataHub {
            if (instance == null) {
                instance = DataHub(context, defaults)
            }
            return instance!!
        }
    }

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Any kind other than 6 fills the slots with three j0.e_2(256, 0) values and a 32-element
     * array of nulls. Kind 6 leaves all four slots null.
     */
    constructor(kind: Int) {
        if (kind != 6) {
            first = j0.e_2(256, 0)
            second = j0.e_2(256, 0)
            third = j0.e_2(256, 0)
            fourth = arrayOfNulls<j0.h_2>(32)
        }
    }

    /**
     * getWrapper scans the list in third, and getMenuWrapper fills the map in fourth.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        second = context
        first = callback
        third = ArrayList<Any?>()
        fourth = SimpleArrayMap<Any?, Any?>()
    }

    /**
     * Each component gets the application context, not the passed one, so the singleton never
     * keeps the caller's context.
     */
    constructor(context: Context, defaults: ServiceBinder) {
        val appContext = context.applicationContext
        first = AccessibilityDelegateAdapter(appContext, defaults)
        second = AccessibilityDelegateWrapper(appContext, defaults)
        third = NativeCache(appContext, defaults)
        fourth = SignInHandlerJob(appContext, defaults)
    }

    /**
     * Maps each entry under a key computed from it. The map keeps insertion order, and a repeated
     * key replaces the earlier entry. The capacity never drops below 16: a computed size of 5
     * still gives 16.
     */
    constructor(descriptor: bh.i_2) {
        fourth = descriptor
        val entries: Iterable<*> = descriptor.x.U
        val owner = fourth as bh.i_2
        val size = le.p0_2.a(le.w_2.j(entries))
        val capacity = if (size < 16) 16 else size
        val byName = LinkedHashMap<Any?, Any?>(capacity)
        for (entry in entries) {
            val proto = entry as hg.t_2
            byName[ic.j_2.G(owner.H.v as jg.f_2, proto.w)] = entry
        }
        first = byName
        val storage = (fourth as bh.i_2).H.i()
        second = (storage as ch.p_2).d(b2.a_2(22, this, fourth as bh.i_2))
        val otherStorage = (fourth as bh.i_2).H.i()
        val factory = of.u0_2(this, 13)
        val lockBased = otherStorage as ch.p_2
        third = ch.k_2(lockBased, factory)
    }

    constructor(storageManager: ch.t_2, module: of.d0_2) {
        first = storageManager
        second = module
        val lockBased = storageManager as ch.p_2
        third = lockBased.c(of.h0_2(this, 1))
        fourth = lockBased.c(of.h0_2(this, 0))
    }

    /**
     * Kind 5 picks one set of adapter and statement objects, and any other kind picks the other
     * set. Both sets put the database in first.
     */
    constructor(database: RoomDatabase, kind: Int) {
        if (kind != 5) {
            first = database
            second = f3.b_2(this, database, 4)
            third = f3.i_2(database, 0)
            fourth = f3.i_2(database, 1)
        } else {
            first = database
            second = f3.b_2(this, database, 9)
            third = r3.b_2(this, database, 2)
            fourth = f3.f_2(this, database, 3)
        }
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(executor: Executor) {
        second = ArrayList<Any?>()
        third = ArrayList<Any?>()
        fourth = ia.g_2.g1
        first = executor
    }

    constructor(owner: ob.d_2, source: i6.d_2, scheduler: ScheduledExecutorService) {
        fourth = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
        first = owner
        second = source
        third = scheduler
    }

    /**
     * If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
     * the write back.
     */
    fun clearAll() {
        val database = first as RoomDatabase
        database.assertNotSuspendingTransaction()
        val statement = (fourth as SharedSQLiteStatement).acquire()
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            (fourth as SharedSQLiteStatement).release(statement)
        }
    }

    fun updateRecord(record: f3.h_2) {
        val database = first as RoomDatabase
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (second as EntityInsertionAdapter<f3.h_2>).insert(record)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The caches pass the same wrapper to the callback on repeated calls with the same mode or
     * menu.
     */
    override fun a(mode: i.c_2, menu: j.o_2): Boolean {
        return (first as ActionMode.Callback).onPrepareActionMode(
            getWrapper(mode), getMenuWrapper(menu)
        )
    }

    override fun b(mode: i.c_2, menu: j.o_2): Boolean {
        return (first as ActionMode.Callback).onCreateActionMode(
            getWrapper(mode), getMenuWrapper(menu)
        )
    }

    override fun c(mode: i.c_2) {
        (first as ActionMode.Callback).onDestroyActionMode(
            getWrapper(mode)
        )
    }

    override fun d(mode: i.c_2, item: MenuItem): Boolean {
        return (first as ActionMode.Callback).onActionItemClicked(
            getWrapper(mode),
            j.v_2(
                second as Context,
                item as w0.b_2
            )
        )
    }

    /**
     * Resolves the first three providers in order and builds an r8.d_2 from their results.
     */
    override fun get(): Any {
        val context = (first as he.a_2<*>).get() as Context
        val eventStore = (second as he.a_2<*>).get() as s8.d_2
        val config = (third as he.a_2<*>).get() as r8.a_2
        (fourth as he.a_2<*>).get() as u8.a_2
        return r8.d_2(context, eventStore, config)
    }

    /**
     * Reuses the first cached wrapper whose b equals mode; on a miss, it creates one and appends
     * it. For example, two calls with mode M: the first grows the list to one entry, and the
     * second returns that entry.
     */
    fun getWrapper(mode: i.c_2): i.g_2 {
        val size = (third as ArrayList<Any?>).size
        for (index in 0 until size) {
            val wrapper = (third as ArrayList<Any?>)[index] as i.g_2?
            if (wrapper != null && wrapper.b == mode) {
                return wrapper
            }
        }
        val wrapper = i.g_2(second as Context, mode)
        (third as ArrayList<Any?>).add(wrapper)
        return wrapper
    }

    /**
     * A null stored value counts as a miss.
     */
    fun getMenuWrapper(menu: j.o_2): Menu {
        var wrapper = (fourth as SimpleArrayMap<Any?, Any?>).getOrDefault(menu, null) as Menu?
        if (wrapper == null) {
            wrapper = j.d0_2(second as Context, menu)
            (fourth as SimpleArrayMap<Any?, Any?>).put(menu, wrapper)
        }
        return wrapper
    }

    fun addListener(listener: ia.b_2) {
        (third as MutableList<Any?>).add(listener)
    }

    fun resolveClass(classId: mg.b_2, typeParametersCount: List<*>): of.g_2 {
        val classes = fourth as ch.q_2
        return (classes as ch.m_2).invoke(of.f0_2(classId, typeParametersCount)) as of.g_2
    }

    /**
     * key is bound to parameter 1 before the transaction opens; a null key binds SQL NULL.
     */
    fun deleteByKey(key: String?) {
        val database = first as RoomDatabase
        database.assertNotSuspendingTransaction()
        val statement = (third as SharedSQLiteStatement).acquire()
        if (key == null) statement.bindNull(1)
        else statement.bindString(1, key)
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            (third as SharedSQLiteStatement).release(statement)
        }
    }

    /**
     * The return inside try still runs finally, so the transaction ends after being marked
     * successful.
     */
    fun insertRecord(record: r3.h_2): Long {
        val database = first as RoomDatabase
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val id = (second as EntityInsertionAdapter<r3.h_2>)
                .insertAndReturnId(record)
            database.setTransactionSuccessful()
            return id
        } finally {
            database.endTransaction()
        }
    }
}
