package io.ralsavio.job.domain.mapper.motivationlevel

import io.ralsavio.job.data.datasource.database.model.DBMotivationLevel
import io.ralsavio.job.domain.entity.MotivationLevel
import io.ralsavio.job.domain.mapper.Mapper

/**
 * Mapper
 * List<MotivationLevel> (Entity) -> List<DBMotivationLevel> (dB Model)
 * =======================================================================
 *
 * This class implements a mapper to convert Domain entity to dB Model objects.
 */
class MotivationLevelsDataDbMapper : Mapper<List<MotivationLevel>, List<DBMotivationLevel>> {
    /**
     * Mapping from the domain entity into the dB model.
     *
     * @param input the domain entities
     * @return models to be stored in the dB
     */
    override fun map(
        input: List<MotivationLevel>,
        vararg params: String
    ): List<DBMotivationLevel> {
        return input.map { entity ->
            entity.run {
                // DBMotivationLevel is filled level first, then min and max, which is not
                // MotivationLevel's order. This order must stay in step with
                // DBMotivationLevelsMapper so stored levels read back unchanged.
                DBMotivationLevel(level, min, max)
            }
        }
    }
}
