package b0

/**
 * The ad/config server's agreement state: status 1 means the agreement is in force; timeStamp is
 * when it last changed, in seconds.
 */
data class PolicyModel(
    val status: Int,
    val timeStamp: Long,
)
