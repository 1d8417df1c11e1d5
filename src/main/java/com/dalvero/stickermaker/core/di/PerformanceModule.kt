/*
 * Supplies three metrics helpers and the PerformanceService built from them. None of the providers
 * is scoped. Each injection of PerformanceService, for example into GoogleCmp, therefore creates a
 * new service along with three new helpers.
 */
package com.dalvero.stickermaker.core.di

import com.dalvero.stickermaker.core.services.performance.PerformanceService
import com.dalvero.stickermaker.core.services.performance.helpers.BenchmarkPerformanceMetrics
import com.dalvero.stickermaker.core.services.performance.helpers.ConsoleLogPerformanceMetrics
import com.dalvero.stickermaker.core.services.performance.helpers.FirebasePerformanceMetrics

import dagger.Module
import dagger.Provides

@Module
class PerformanceModule {

    @Provides
    fun provideFirebasePerformance(): FirebasePerformanceMetrics {
        return FirebasePerformanceMetrics()
    }

    @Provides
    fun provideBenchmarkPerformance(): BenchmarkPerformanceMetrics {
        return BenchmarkPerformanceMetrics()
    }

    @Provides
    fun provideLocalPerformanceMetrics(): ConsoleLogPerformanceMetrics {
        return ConsoleLogPerformanceMetrics()
    }

    /**
     * Named arguments tie each helper to its own slot, so reordering the parameters here or in the
     * constructor cannot swap the firebase, benchmark and consoleLog helpers.
     */
    @Provides
    fun providePerformanceService(
        firebasePerformanceMetrics: FirebasePerformanceMetrics,
        benchmarkPerformanceMetrics: BenchmarkPerformanceMetrics,
        localPerformanceMetrics: ConsoleLogPerformanceMetrics
    ): PerformanceService {
        // The parameter localPerformanceMetrics fills the constructor's
        // consoleLog slot.
        return PerformanceService(
            firebase = firebasePerformanceMetrics,
            benchmark = benchmarkPerformanceMetrics,
            consoleLog = localPerformanceMetrics
        )
    }

}
