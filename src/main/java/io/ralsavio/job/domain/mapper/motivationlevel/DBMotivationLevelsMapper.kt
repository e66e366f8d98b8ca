package io.ralsavio.job.domain.mapper.motivationlevel

import io.ralsavio.job.data.datasource.database.model.DBMotivationLevel
import io.ralsavio.job.domain.entity.MotivationLevel
import io.ralsavio.job.domain.mapper.Mapper

/**
 * Mapper
 * List<DBMotivationLevel> (dB Model) -> List<MotivationLevel> (Entity)
 * ====================================================================
 *
 * This class implements a mapper to convert dB model for MotivationLevel objects into
 * Domain entity.
 */
class DBMotivationLevelsMapper : Mapper<List<DBMotivationLevel>, List<MotivationLevel>> {
    /**
     * Mapping from the received model from the datasource into the domain.
     *
     * @param input the model from the datasource
     * @return model to be displayed to the app
     */
    override fun map(input: List<DBMotivationLevel>, vararg params: String): List<MotivationLevel> {
        return input.map { internMotivationLevel ->
            internMotivationLevel.run {
                // Arguments are positional. MotivationLevel takes min, max, then level, unlike
                // DBMotivationLevel, which is built level first. Swapping them would silently mix
                // up bounds and levels.
                MotivationLevel(min, max, level)
            }
        }
    }
}
