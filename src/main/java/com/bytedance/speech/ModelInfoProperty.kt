package com.bytedance.speech

import com.ss.ugc.effectplatform.model.algorithm.ModelInfo
import fetch.AlgorithmRequest

/**
 * Reads and writes go through AlgorithmRequest's static accessors. There is no backing field.
 */
var AlgorithmRequest.modelInfo: ModelInfo
	get() = AlgorithmRequest.modelInfoOf(this)
	set(value) {
		AlgorithmRequest.assignModelInfo(this, value)
	}
