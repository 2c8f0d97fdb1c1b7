package com.rentetor.rentetor.network.model
