/*
 * Guards a single engine call so that a request is only sent while the engine's coroutine job is
 * active.
 */
package io.ktor.client.engine

import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.util.InternalAPI
import kotlinx.coroutines.Job

/**
 * Runs the request only while the engine's job is still active.
 */
internal class EngineRequestRunner(
    private val engine: HttpClientEngine,
    private val request: HttpRequestData
) {
    @OptIn(InternalAPI::class)
    suspend fun run(): HttpResponseData {
        // A context with no Job counts as closed too, because a null isActive is not equal to
        // true.
        if (engine.coroutineContext[Job]?.isActive != true) {
            throw ClientEngineClosedException()
        }

        return engine.execute(request)
    }
}
