/*
 * Provides ScheduleExecutorServiceImpl as ScheduleExecutorService. The @Singleton scope means
 * every injection point receives the same instance rather than a new one.
 */
package com.dalvero.stickermaker.core.di

import com.dalvero.stickermaker.core.services.execution.ScheduleExecutorService
import com.dalvero.stickermaker.core.services.execution.ScheduleExecutorServiceImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ScheduleExecutorServiceModule {

    @Provides
    @Singleton
    fun providesScheduleExecutor(): ScheduleExecutorService {
        return ScheduleExecutorServiceImpl()
    }
}
