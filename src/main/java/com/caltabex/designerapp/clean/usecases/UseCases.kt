/*
 * Empty marker interface implemented by use-case classes such as AccountsUC and MainMenuUC.
 */
package com.caltabex.designerapp.clean.usecases

interface UseCases
