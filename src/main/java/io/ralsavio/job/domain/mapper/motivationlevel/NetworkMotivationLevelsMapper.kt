package io.ralsavio.job.domain.mapper.motivationlevel

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkMotivationLevel
import io.ralsavio.job.domain.entity.MotivationLevel
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

/**
 * Mapper
 * List<NetworkMotivationLevel> (Network Model) -> List<MotivationLevel> (Entity)
 * ===============================================================================
 *
 * This class implements a mapper to convert network model for MotivationLevel objects into
 * Domain entity.
 */
class NetworkMotivationLevelsMapper : Mapper<List<NetworkMotivationLevel>, List<MotivationLevel>> {
    /**
     * Mapping from the received model from the datasource into the domain.
     *
     * @param input the model from the datasource
     * @return model to be displayed to the app
     */
    override fun map(
        input: List<NetworkMotivationLevel>,
        vararg params: String
    ): List<MotivationLevel> {
        return mapMotivationLevelItems(input)
    }

    private fun mapMotivationLevelItems(networkMotivationLevelItems: List<NetworkMotivationLevel>): List<MotivationLevel> {
        Timber.d("mapMotivationLevelItems")

        return networkMotivationLevelItems.map { networkMotivationLevel ->
            networkMotivationLevel.run {
                // Missing bounds or level become 0, so an entry with every field absent maps to
                // min 0, max 0, level 0 instead of being dropped. The result keeps the input's
                // size and order.
                MotivationLevel(
                    min ?: 0,
                    max ?: 0,
                    level ?: 0
                )
            }
        }
    }
}
