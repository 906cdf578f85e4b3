package com.brightcove.player.interactivity

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that refreshes the annotations of the given [processor].
 */
internal class UpdateAnnotationsBlock(
    private val processor: AnnotationProcessor
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kept as a named class so the processor reference stays explicit instead of captured in a
     * lambda.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        processor.updateAnnotations()
    }
}
