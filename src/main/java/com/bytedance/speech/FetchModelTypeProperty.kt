package com.bytedance.speech

import fetch.AlgorithmRequest

/**
 * Reads and writes go through AlgorithmRequest's static accessors. There is no backing field.
 */
var AlgorithmRequest.fetchModelType: FetchModelType
	get() = AlgorithmRequest.fetchModelTypeOf(this)
	set(value) {
		AlgorithmRequest.assignFetchModelType(this, value)
	}
