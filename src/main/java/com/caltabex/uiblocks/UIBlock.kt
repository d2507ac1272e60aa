package com.caltabex.uiblocks
