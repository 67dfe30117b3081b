/*
 * Declares Room's queries over AllChats rows, filtered by user.
 */
package app.chatstore

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData

@Dao
interface AllChatsDao {
    /**
     * A row whose four-part key already exists is skipped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertChats(vararg chats: AllChats?)

    /**
     * Counts only received rows with readCount stored as false (0); rows with a null readCount
     * don't match.
     */
    @Query("select count(*) from AllChats where userID= :userId and type = 'RECEIVE' and readCount = 0")
    fun countUnread(userId: Int): Int

    @Query("SELECT * FROM AllChats where userID=:userId and type= :type")
    fun getChats(userId: Int, type: String): LiveData<List<AllChats>>

    @Query("SELECT * FROM AllChats where userID=:userId and type= :type")
    fun getChatsFlow(userId: Int, type: String): LiveData<String>

    /**
     * Matches the type argument against the messages column.
     */
    @Query("SELECT exists (SELECT * FROM AllChats where userID=:userId and messages= :type)")
    fun hasChat(userId: Int, type: String): Boolean

    @Query("delete from allchats where UserID = :userID")
    fun deleteChat(userID: Int)
}
