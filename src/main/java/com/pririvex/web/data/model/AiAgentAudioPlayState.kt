package com.pririvex.web.data.model

/** Play state of the AI agent's audio in the Agora room, as AgoraRtcManager infers it from the frames. */
enum class AiAgentAudioPlayState {
    Default,
    Progress,
    End
}
