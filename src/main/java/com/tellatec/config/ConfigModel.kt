package com.tellatec.config

import com.tellatec.archservice.data.ov.BaseModel

/**
 * The config answer: data is a JSON string {key: {config_data, modify_ver}}.
 */
class ConfigModel : BaseModel<String>()
