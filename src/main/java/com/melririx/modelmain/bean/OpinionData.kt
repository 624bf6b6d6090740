package com.melririx.modelmain.bean

/**
 * The server's reply to a feedback message. No field of it is read; a successful reply is enough.
 */
class OpinionData
