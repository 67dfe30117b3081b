/*
 * Declares Room's queries over the AllUsers table, whose rows are keyed by userName.
 */
package app.chatstore

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData

@Dao
interface AllUsersDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertUsers(vararg users: AllUsersEntity)

    @Query("SELECT * FROM AllUsers where userName = :type")
    fun getUsers(type: String): LiveData<List<AllUsersEntity>>

    /**
     * Both this check and countUsers match userName and WAType together; this one answers yes or
     * no.
     */
    @Query("SELECT exists (SELECT * FROM AllUsers where userName=:userID and WAType=:type)")
    fun hasUser(userID: String, type: String): Boolean

    @Query("select count(*) from AllUsers where userName= :userName and WAType = :type")
    fun countUsers(userName: String, type: String): Int

    /**
     * Writes currentType into isSelected for the row whose userName equals currentType1.
     */
    @Query("Update AllUsers Set isSelected = :currentType Where userName= :currentType1")
    fun setSelected(currentType: Int, currentType1: String)
}
