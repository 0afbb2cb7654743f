/*
 * Persists workout plans, their exercise lines and sessions, and reads them back per user. Insert
 * a plan first: its returned id becomes the planId for insertExercises, and the foreign key on
 * exercise rows requires that plan to exist.
 */
package de.talvono.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TrainingDao {
    @Insert
    suspend fun insertPlan(plan: WorkoutPlanEntity): Long

    @Insert
    suspend fun insertExercises(exercises: List<WorkoutExerciseEntity>)

    @Insert
    suspend fun insertSession(session: WorkoutSessionEntity): Long

    /**
     * Picks the newest plan by createdAt and returns null when the user has none.
     */
    @Query("SELECT * FROM workout_plans WHERE userId = :userId ORDER BY createdAt DESC LIMIT 1")
    suspend fun latestPlan(userId: String = UserEntity.LOCAL_USER_ID): WorkoutPlanEntity?

    @Query("SELECT * FROM workout_plans WHERE userId = :userId ORDER BY createdAt DESC LIMIT 1")
    fun observeLatestPlan(userId: String = UserEntity.LOCAL_USER_ID): Flow<WorkoutPlanEntity?>

    @Query("SELECT * FROM workout_exercises WHERE planId = :planId ORDER BY id")
    suspend fun exercisesFor(planId: Long): List<WorkoutExerciseEntity>

    /**
     * The since bound is inclusive, and the results come newest first.
     */
    @Query("SELECT * FROM workout_sessions WHERE userId = :userId AND finishedAt >= :since ORDER BY finishedAt DESC")
    suspend fun sessionsSince(since: Long, userId: String = UserEntity.LOCAL_USER_ID): List<WorkoutSessionEntity>
}
