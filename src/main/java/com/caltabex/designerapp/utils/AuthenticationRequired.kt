/*
 * Declares an empty marker interface that types can implement without adding members.
 */
package com.caltabex.designerapp.utils

interface AuthenticationRequired
