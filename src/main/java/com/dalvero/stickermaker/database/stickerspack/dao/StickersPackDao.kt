/*
 * Room data access for the stickers_packs table, where each query is scoped by the type column, so
 * packs of different types share one table without mixing.
 */
package com.dalvero.stickermaker.database.stickerspack.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalvero.stickermaker.database.stickerspack.entities.StickersPackEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StickersPackDao {

    /**
     * REPLACE deletes a row with the same primary key and inserts the new one; the returned Long
     * is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stickersPackEntity: StickersPackEntity): Long

    @Update
    suspend fun update(stickersPackEntity: StickersPackEntity)

    @Delete
    suspend fun delete(stickersPackEntity: StickersPackEntity)

    /**
     * Removes every pack of the given type, leaving other types untouched.
     */
    @Query("DELETE FROM " + StickersPackEntity.Schema.TABLE_NAME + " WHERE " + StickersPackEntity.Schema.TYPE + " = :type")
    suspend fun deleteAll(type: String)

    /**
     * Not suspend, so it must run off the main thread unless the database allows main-thread
     * queries; the same holds for the Int-id lookup below.
     */
    @Query("SELECT * FROM " + StickersPackEntity.Schema.TABLE_NAME + " WHERE " + StickersPackEntity.Schema.IDENTIFIER + " =:id AND " + StickersPackEntity.Schema.TYPE + " =:type")
    fun getStickersPack(id: String, type: String): StickersPackEntity

    @Query("SELECT * FROM " + StickersPackEntity.Schema.TABLE_NAME + " WHERE id =:id AND " + StickersPackEntity.Schema.TYPE + " =:type")
    fun getStickersPack(id: Int, type: String): StickersPackEntity?

    @Query("SELECT * FROM " + StickersPackEntity.Schema.TABLE_NAME + " WHERE " + StickersPackEntity.Schema.TYPE + "=:type ORDER BY id DESC LIMIT :limit OFFSET :offset")
    suspend fun getStickersPacksList(offset: Int, limit: Int, type: String): List<StickersPackEntity>

    /**
     * Same paging as the list query above, but oldest first; offset 16 with limit 8 returns the
     * 17th to 24th oldest rows of that type.
     */
    @Query("SELECT * FROM " + StickersPackEntity.Schema.TABLE_NAME + " WHERE " + StickersPackEntity.Schema.TYPE + "=:type ORDER BY id Asc LIMIT :limit OFFSET :offset")
    suspend fun getStickersPacksListOrderAsc(offset: Int, limit: Int, type: String): List<StickersPackEntity>

    /**
     * Counts only rows of the given type.
     */
    @Query("SELECT COUNT(*) FROM " + StickersPackEntity.Schema.TABLE_NAME + " WHERE " + StickersPackEntity.Schema.TYPE + "=:type")
    suspend fun count(type: String): Int

    /**
     * Room re-runs this query and emits a new list whenever the table changes.
     */
    @Query("SELECT * FROM " + StickersPackEntity.Schema.TABLE_NAME + " WHERE " + StickersPackEntity.Schema.TYPE + "=:type ORDER BY id DESC LIMIT :limit OFFSET :offset")
    fun getStickersPacksFlow(offset: Int, limit: Int, type: String): Flow<List<StickersPackEntity>>

}
