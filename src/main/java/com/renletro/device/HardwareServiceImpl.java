package com.renletro.device;

import api.HardwareService;

final class HardwareServiceImpl implements HardwareService {
}
