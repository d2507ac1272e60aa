/*
 * Empty marker interface that repository interfaces such as AccountsRepo extend.
 */
package com.caltabex.designerapp.clean.usecases

interface Repo
